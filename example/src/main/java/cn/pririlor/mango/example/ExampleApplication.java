/*
 * Boots the Spring Boot example; @MapperScan registers each mapper interface in the mapper
 * package, such as ItemMapper, as a MyBatis bean the services can inject.
 */
package cn.pririlor.mango.example;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 示例应用：一张H2表上的增删改查
 */
@SpringBootApplication
@MapperScan("cn.pririlor.mango.example.mapper")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
