/*
 * Tests JavaRemoteServicePlugin in two ways: an end-to-end MyBatis Generator run against an
 * in-memory H2 table, whose output in two temporary directories is read back as a path-to-text map
 * and checked by file name and by fragments of generated source, and a direct validate call
 * checking the implementation-project fallback and the warning on missing properties.
 */
package cn.pririlor.mango.generator.mybatis.plugin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mybatis.generator.api.MyBatisGenerator;
import org.mybatis.generator.config.Configuration;
import org.mybatis.generator.config.xml.ConfigurationParser;
import org.mybatis.generator.internal.DefaultShellCallback;

import static org.assertj.core.api.Assertions.assertThat;

class JavaRemoteServicePluginTest {

    /**
     * The ${api} and ${impl} placeholders are resolved from the Properties given to
     * ConfigurationParser, so API classes go to one temp dir and the implementation and domain
     * model to the other. The H2 INIT clause creates shop_order when the connection opens, and
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between the generator's connections.
     */
    private static final String CONFIG = "<!DOCTYPE generatorConfiguration PUBLIC \"-//mybatis.org//DTD MyBatis Generator Configuration 1.0//EN\""
            + " \"http://mybatis.org/dtd/mybatis-generator-config_1_0.dtd\">"
            + "<generatorConfiguration><context id=\"test\" targetRuntime=\"MyBatis3Simple\">"
            + "<plugin type=\"cn.pririlor.mango.generator.mybatis.plugin.JavaRemoteServicePlugin\">"
            + "<property name=\"targetProject\" value=\"${api}\"/>"
            + "<property name=\"targetPackage\" value=\"shop.remote\"/>"
            + "<property name=\"queryDTOTargetPackage\" value=\"shop.query\"/>"
            + "<property name=\"formDTOTargetPackage\" value=\"shop.form\"/>"
            + "<property name=\"DTOTargetPackage\" value=\"shop.dto\"/>"
            + "<property name=\"implTargetProject\" value=\"${impl}\"/>"
            + "<property name=\"implTargetPackage\" value=\"shop.remote.impl\"/>"
            + "<property name=\"servicePackage\" value=\"shop.service\"/>"
            + "</plugin>"
            + "<jdbcConnection driverClass=\"org.h2.Driver\" connectionURL=\"jdbc:h2:mem:plugin;DB_CLOSE_DELAY=-1;"
            + "INIT=CREATE TABLE IF NOT EXISTS shop_order(id BIGINT PRIMARY KEY, title VARCHAR(20), paid_at TIMESTAMP)\" userId=\"sa\"/>"
            + "<javaModelGenerator targetPackage=\"shop.domain\" targetProject=\"${impl}\"/>"
            + "<table tableName=\"shop_order\"/>"
            + "</context></generatorConfiguration>";

    @Test
    void writesFiveFilesATable(@TempDir Path api, @TempDir Path impl) throws Exception {
        Properties dirs = new Properties();
        dirs.setProperty("api", api.toString());
        dirs.setProperty("impl", impl.toString());
        List<String> warnings = new ArrayList<>();
        Configuration config = new ConfigurationParser(dirs, warnings)
                .parseConfiguration(new ByteArrayInputStream(CONFIG.getBytes(StandardCharsets.UTF_8)));
        // DefaultShellCallback(true) allows existing files to be overwritten; generate gets null
        // because no progress callback is needed.
        new MyBatisGenerator(config, new DefaultShellCallback(true), warnings).generate(null);

        // The four API files must be the only ones in api; the fifth plugin file, the
        // implementation, is looked up in impl, which also receives the ShopOrder model from
        // javaModelGenerator.
        Map<String, String> apiFiles = read(api);
        assertThat(apiFiles).containsOnlyKeys("shop/query/ShopOrderQueryDTO.java", "shop/form/ShopOrderFormDTO.java",
                "shop/dto/ShopOrderDTO.java", "shop/remote/RemoteShopOrderService.java");
        // shop_order becomes ShopOrder, and paid_at TIMESTAMP becomes a Date field paidAt, so the
        // DTO has to import java.util.Date.
        assertThat(apiFiles.get("shop/query/ShopOrderQueryDTO.java"))
                .contains("package shop.query;", "import java.util.Date;",
                        "public class ShopOrderQueryDTO implements Serializable", "private Date paidAt;",
                        "public void setTitle(String title)");
        assertThat(apiFiles.get("shop/remote/RemoteShopOrderService.java"))
                .contains("package shop.remote;", "import shop.form.ShopOrderFormDTO;",
                        "public interface RemoteShopOrderService extends BaseRemoteService<ShopOrderQueryDTO, ShopOrderFormDTO, ShopOrderDTO>");
        // The implementation imports the domain class from javaModelGenerator's package and the
        // service from servicePackage, and its generic arguments put domain and service before the
        // three DTOs.
        assertThat(read(impl).get("shop/remote/impl/RemoteShopOrderServiceImpl.java"))
                .contains("package shop.remote.impl;", "import shop.domain.ShopOrder;", "import shop.service.ShopOrderService;",
                        "public class RemoteShopOrderServiceImpl extends AbstractRemoteServiceImpl<ShopOrder, ShopOrderService, "
                                + "ShopOrderQueryDTO, ShopOrderFormDTO, ShopOrderDTO>", "implements RemoteShopOrderService");
    }

    @Test
    void implementationsFallBackToTheTargetProject() {
        JavaRemoteServicePlugin plugin = new JavaRemoteServicePlugin();
        Properties properties = new Properties();
        properties.setProperty("targetProject", "api-project");
        properties.setProperty("targetPackage", "shop.remote");
        plugin.setProperties(properties);
        assertThat(plugin.validate(new ArrayList<>())).isTrue();
        // With implTargetProject unset, validate falls back to targetProject; the test reads the
        // field directly, so it has to stay visible to this package.
        assertThat(plugin.implTargetProject).isEqualTo("api-project");

        JavaRemoteServicePlugin missing = new JavaRemoteServicePlugin();
        // Empty properties make validate fail, and the test expects one warning covering both
        // missing properties.
        missing.setProperties(new Properties());
        List<String> warnings = new ArrayList<>();
        assertThat(missing.validate(warnings)).isFalse();
        assertThat(warnings).hasSize(1);
    }

    /**
     * Walks the tree recursively and maps each regular file's path relative to root, with
     * backslashes turned into slashes so keys match on Windows, to its UTF-8 text; the IOException
     * inside the lambda is wrapped because the collector cannot throw checked exceptions.
     */
    private static Map<String, String> read(Path root) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(Files::isRegularFile).collect(Collectors.toMap(
                    file -> root.relativize(file).toString().replace('\\', '/'), file -> {
                        try {
                            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                        } catch (IOException e) {
                            throw new IllegalStateException(e);
                        }
                    }));
        }
    }
}
