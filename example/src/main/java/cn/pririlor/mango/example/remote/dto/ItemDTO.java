/*
 * Serializable transfer bean for one item in the remote service, flattening id, name, isDeleted,
 * creator and modifier into a plain class with no framework base. ItemFormDTO and ItemQueryDTO
 * hold exactly the same fields, so they stay in step only if edited together.
 */
package cn.pririlor.mango.example.remote.dto;

import java.io.Serializable;

/**
 * Item 数据传输对象
 */
public class ItemDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;

    /**
     * Integer flag: the service tests expect 1 after a logical delete, and the web tests expect 0
     * on a freshly added item.
     */
    private Integer isDeleted;

    private String creator;

    private String modifier;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }
}
