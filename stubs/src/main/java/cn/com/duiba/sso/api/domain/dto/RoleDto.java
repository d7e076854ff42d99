/*
 * Part of the plain stand-in for the Duiba SSO client: a role, with the ids of the powers it grants.
 */
package cn.com.duiba.sso.api.domain.dto;

import java.util.List;

public class RoleDto {

    private Long id;

    private String name;

    private String description;

    private List<Long> powerIds;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Long> getPowerIds() {
        return powerIds;
    }

    public void setPowerIds(List<Long> powerIds) {
        this.powerIds = powerIds;
    }
}
