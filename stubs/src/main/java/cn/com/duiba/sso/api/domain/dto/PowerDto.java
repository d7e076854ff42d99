/*
 * Part of the plain stand-in for the Duiba SSO client: a power: a node of the power tree, with its resource code, urls and menu json.
 */
package cn.com.duiba.sso.api.domain.dto;

import java.util.Set;

public class PowerDto {

    private Long id;

    private Long parentId;

    private String name;

    private String res;

    private Set<String> urls;

    private String json;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public Set<String> getUrls() {
        return urls;
    }

    public void setUrls(Set<String> urls) {
        this.urls = urls;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
