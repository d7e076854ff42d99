package ${package};

import java.io.Serializable;
<#list imports as import>
import ${import};
</#list>

/**
 * ${domainName} ${kind!"数据传输对象"}
 */
public class ${className} implements Serializable {

    private static final long serialVersionUID = 1L;
<#list columns as column>

    private ${column.type} ${column.name};
</#list>
<#list columns as column>

    public ${column.type} get${column.name?cap_first}() {
        return ${column.name};
    }

    public void set${column.name?cap_first}(${column.type} ${column.name}) {
        this.${column.name} = ${column.name};
    }
</#list>
}
