/*
 * Base for MyBatis Generator plugins that write extra files from templates. validate reads the
 * required targetProject and targetPackage properties, a subclass fills configMap and calls
 * templateGenerate, which renders each config and queues it, and contextGenerateAdditionalFiles
 * hands the queue to the generator and empties it. Files queued after that call are only returned
 * by the next one.
 */
package cn.pririlor.mango.generator.mybatis.plugin;

import cn.pririlor.mango.generator.mybatis.api.GeneratedTemplateFile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.mybatis.generator.api.GeneratedFile;
import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.api.PluginAdapter;

import static org.mybatis.generator.internal.util.StringUtility.stringHasValue;

/**
 * 模板插件基类：子类把每张表的模板配置放进 configMap 后调用 templateGenerate，
 * 渲染好的文件交给 MyBatis Generator 写出
 */
public abstract class AbstractTemplatePlugin extends PluginAdapter {

    protected String targetProject;

    protected String targetPackage;

    /**
     * 模板名 -> 模板文件配置
     */
    protected Map<String, GeneratedTemplateFile> configMap = new LinkedHashMap<>();

    /**
     * Rendered files waiting for the next contextGenerateAdditionalFiles call; a config rendered
     * twice before then is queued twice.
     */
    private final List<GeneratedFile> generatedFiles = new ArrayList<>();

    @Override
    public boolean validate(List<String> warnings) {
        targetProject = properties.getProperty("targetProject");
        targetPackage = properties.getProperty("targetPackage");
        // A property that is null or empty fails validation, and the generator then leaves this
        // plugin out.
        if (!stringHasValue(targetProject) || !stringHasValue(targetPackage)) {
            warnings.add(getClass().getSimpleName() + ": the properties targetProject and targetPackage are required");
            return false;
        }
        return true;
    }

    /**
     * 渲染 configMap 中的每个模板
     */
    protected void templateGenerate() {
        // configMap is a LinkedHashMap, so files are queued in the order the subclass added
        // templates.
        for (GeneratedTemplateFile config : configMap.values()) {
            config.render();
            generatedFiles.add(config);
        }
    }

    @Override
    public List<GeneratedFile> contextGenerateAdditionalFiles(IntrospectedTable introspectedTable) {
        // Copying before clearing keeps the returned list intact and hands out each queued file
        // once.
        List<GeneratedFile> files = new ArrayList<>(generatedFiles);
        generatedFiles.clear();
        return files;
    }
}
