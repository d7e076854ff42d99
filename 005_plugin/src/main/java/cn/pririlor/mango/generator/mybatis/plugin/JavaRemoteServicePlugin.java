/*
 * Builds five template-file configurations for each introspected table (query, form and plain
 * DTOs, a remote service interface, and its implementation), stores them in configMap, then calls
 * templateGenerate. validate reads optional package and project settings from the plugin
 * properties into fields, and initialized uses those fields, so validate has to run first. Before
 * each configuration is built, the table's templateName attribute is set to that template's name.
 */
package cn.pririlor.mango.generator.mybatis.plugin;

import cn.pririlor.mango.generator.mybatis.api.GeneratedTemplateFile;
import cn.pririlor.mango.generator.mybatis.util.JavaModelUtils;

import java.util.List;

import org.mybatis.generator.api.IntrospectedTable;

import static org.mybatis.generator.internal.util.StringUtility.stringHasValue;

public class JavaRemoteServicePlugin extends AbstractTemplatePlugin {

    /**
     * Stays null unless the property has a value, because validate assigns it only then. The other
     * package fields follow the same rule.
     */
    protected String queryDTOTargetPackage;

    protected String formDTOTargetPackage;

    protected String DTOTargetPackage;

    //实现类
    protected String implTargetProject;

    protected String implTargetPackage;

    @Override
    public boolean validate(List<String> warnings) {
        // Keeps the superclass result; none of the property reads below can make validation fail.
        boolean valid = super.validate(warnings);
        if ( stringHasValue(properties.getProperty("queryDTOTargetPackage")) ) {
            queryDTOTargetPackage = properties.getProperty("queryDTOTargetPackage");
        }
        if ( stringHasValue(properties.getProperty("formDTOTargetPackage")) ) {
            formDTOTargetPackage = properties.getProperty("formDTOTargetPackage");
        }
        if ( stringHasValue(properties.getProperty("DTOTargetPackage")) ) {
            DTOTargetPackage = properties.getProperty("DTOTargetPackage");
        }

        if ( stringHasValue(properties.getProperty("implTargetProject")) ) {
            implTargetProject = properties.getProperty("implTargetProject");
        } else {
            // Falls back to the main targetProject, so the implementation goes beside the
            // interface unless a separate project is given.
            implTargetProject = targetProject;
        }

        // Unlike the project, this package has no fallback and stays null when the property is
        // unset.
        if( stringHasValue(properties.getProperty("implTargetPackage")) ){
            implTargetPackage = properties.getProperty("implTargetPackage");
        }
        return valid;
    }
    
    public void initialized(IntrospectedTable introspectedTable) {

        // 初始化文件路径
        String domainSimpleName = JavaModelUtils.getDomainSimpleName(introspectedTable);
        // Stores the domain simple name on the table under originalClassName.
        introspectedTable.setAttribute("originalClassName", domainSimpleName);


        introspectedTable.setAttribute("templateName", "QueryDTO.java");
        GeneratedTemplateFile queryConfig = new GeneratedTemplateFile(targetProject, queryDTOTargetPackage, context, properties, introspectedTable);
        configMap.put("QueryDTO.java", queryConfig);

        introspectedTable.setAttribute("templateName", "FormDTO.java");
        GeneratedTemplateFile formConfig = new GeneratedTemplateFile(targetProject, formDTOTargetPackage, context, properties, introspectedTable);
        configMap.put("FormDTO.java", formConfig);

        introspectedTable.setAttribute("templateName", "DTO.java");
        GeneratedTemplateFile DTOConfig = new GeneratedTemplateFile(targetProject, DTOTargetPackage, context, properties, introspectedTable);
        configMap.put("DTO.java", DTOConfig);

        introspectedTable.setAttribute("templateName", "RemoteService.java");
        // Unlike the DTO entries, passes a file-name pattern containing a %s placeholder.
        GeneratedTemplateFile apiConfig = new GeneratedTemplateFile(targetProject, targetPackage, context, properties, introspectedTable,"Remote%sService.java");
        configMap.put("RemoteService.java", apiConfig);

        introspectedTable.setAttribute("templateName", "RemoteServiceImpl.java");
        // Uses the implementation project and package from validate, so the implementation can be
        // generated into a different project than the interface.
        GeneratedTemplateFile implConfig = new GeneratedTemplateFile(implTargetProject, implTargetPackage, context, properties, introspectedTable,"Remote%sServiceImpl.java");
        configMap.put("RemoteServiceImpl.java", implConfig);

        // Runs only after all five entries are in configMap.
        templateGenerate();
    }

}
