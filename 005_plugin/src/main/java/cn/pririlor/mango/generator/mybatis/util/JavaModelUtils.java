/*
 * Static helper returning the domain object name that MyBatis Generator already derived for an
 * introspected table, without computing it itself.
 */
package cn.pririlor.mango.generator.mybatis.util;

import org.mybatis.generator.api.IntrospectedTable;

public class JavaModelUtils {

    /**
     * 表对应的领域类简单类名，如 item 表为 Item
     */
    public static String getDomainSimpleName(IntrospectedTable introspectedTable) {
        return introspectedTable.getFullyQualifiedTable().getDomainObjectName();
    }
}
