/*
 * Builds one generated file for MyBatis Generator by rendering a Freemarker template against a
 * table's columns. The constructor fixes the template name, the domain class name and the file
 * name from table attributes. getFormattedContent renders on first use and keeps the text. The
 * model holds the package, class name, domain type and plugin properties. It also holds each
 * column's property name and short type, and the sorted imports those types need.
 */
package cn.pririlor.mango.generator.mybatis.api;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

import org.mybatis.generator.api.GeneratedFile;
import org.mybatis.generator.api.IntrospectedColumn;
import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.api.dom.java.FullyQualifiedJavaType;
import org.mybatis.generator.config.Context;

/**
 * 由 Freemarker 模板(resources/templates/模板名.ftl)渲染的文件。
 * 模板名取自表的 templateName 属性，领域类名取自 originalClassName 属性，均在构造时读取
 */
public class GeneratedTemplateFile extends GeneratedFile {

    /**
     * One Freemarker configuration shared by all instances and set up once in the static block;
     * templates load from /templates on the classpath and are read as UTF-8.
     */
    private static final Configuration FREEMARKER = new Configuration(Configuration.VERSION_2_3_31);

    static {
        FREEMARKER.setClassForTemplateLoading(GeneratedTemplateFile.class, "/templates");
        FREEMARKER.setDefaultEncoding("UTF-8");
    }

    private final String targetPackage;

    private final Context context;

    private final Properties properties;

    private final IntrospectedTable introspectedTable;

    private final String templateName;

    private final String domainName;

    private final String fileName;

    /**
     * The rendered text; null until render succeeds.
     */
    private String content;

    public GeneratedTemplateFile(String targetProject, String targetPackage, Context context, Properties properties,
                                 IntrospectedTable introspectedTable) {
        this(targetProject, targetPackage, context, properties, introspectedTable, null);
    }

    /**
     * @param fileNamePattern 文件名格式，%s 为领域类名；为空时文件名为领域类名加模板名
     */
    public GeneratedTemplateFile(String targetProject, String targetPackage, Context context, Properties properties,
                                 IntrospectedTable introspectedTable, String fileNamePattern) {
        super(targetProject);
        this.targetPackage = targetPackage;
        this.context = context;
        this.properties = properties;
        this.introspectedTable = introspectedTable;
        // Both attributes are read once here, so they must be set on the table before
        // construction; later changes to them are not seen.
        this.templateName = (String) introspectedTable.getAttribute("templateName");
        this.domainName = (String) introspectedTable.getAttribute("originalClassName");
        // For example, the pattern "%sMapper.java" with domain "User" gives "UserMapper.java";
        // with no pattern, the template name "Service.java" gives "UserService.java".
        this.fileName = fileNamePattern == null ? domainName + templateName : String.format(fileNamePattern, domainName);
    }

    /**
     * 渲染模板，模型中有包名、类名、领域类、插件属性和各列
     */
    public void render() {
        Map<String, Object> model = new HashMap<>();
        model.put("package", targetPackage);
        // className is the file name up to its last dot, so "UserMapper.java" gives "UserMapper";
        // a file name with no dot makes substring throw.
        model.put("className", fileName.substring(0, fileName.lastIndexOf('.')));
        model.put("domainName", domainName);
        model.put("domainType", introspectedTable.getBaseRecordType());
        model.put("props", properties);
        List<Map<String, String>> columns = new ArrayList<>();
        // A TreeSet keeps the imports sorted and drops duplicates when several columns share a
        // type.
        TreeSet<String> imports = new TreeSet<>();
        for (IntrospectedColumn column : introspectedTable.getAllColumns()) {
            FullyQualifiedJavaType type = column.getFullyQualifiedJavaType();
            Map<String, String> item = new HashMap<>();
            item.put("name", column.getJavaProperty());
            item.put("type", type.getShortName());
            columns.add(item);
            // Types that need no import statement, such as java.lang types, are left out.
            if (type.isExplicitlyImported()) {
                imports.addAll(type.getImportList());
            }
        }
        model.put("columns", columns);
        model.put("imports", imports);
        try {
            // The template file is the template name plus ".ftl", looked up under /templates.
            Template template = FREEMARKER.getTemplate(templateName + ".ftl");
            StringWriter writer = new StringWriter();
            template.process(model, writer);
            content = writer.toString();
        } catch (Exception e) {
            // Any failure in loading or processing becomes an unchecked exception naming the
            // template and the domain.
            throw new IllegalStateException("cannot render template " + templateName + " for " + domainName, e);
        }
    }

    @Override
    public String getFormattedContent() {
        // Renders lazily and reuses the text afterwards; if rendering threw, content stays null
        // and the next call tries again.
        if (content == null) {
            render();
        }
        return content;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getTargetPackage() {
        return targetPackage;
    }

    @Override
    public boolean isMergeable() {
        // Returning false tells the generator not to merge this file into an existing one.
        return false;
    }

    @Override
    public String getFileEncoding() {
        // Uses the context's javaFileEncoding property, falling back to UTF-8 when it is not set.
        String encoding = context.getProperty("javaFileEncoding");
        return encoding == null ? "UTF-8" : encoding;
    }
}
