/*
 * Generic CRUD controller base that maps paging, list, detail, add and edit endpoints onto an
 * injected service. Request objects are copied into new domain instances, whose class is read from
 * the subclass's generic type arguments. Those instances are passed to the service, and the
 * outcome is wrapped in a Result. Add and edit go through the onAdd and onEdit hooks, which refuse
 * by default.
 */
package cn.pririlor.mango.context.web.controller;

import cn.com.duiba.wolf.utils.BeanUtils;
import cn.pririlor.mango.context.service.BaseMybatisInternalService;
import cn.pririlor.mango.core.domain.BaseDomain;
import cn.pririlor.mango.core.domain.BaseFormDomain;
import cn.pririlor.mango.core.domain.BaseQueryDomain;
import cn.pririlor.mango.core.domain.api.Result;
import cn.pririlor.mango.core.domain.api.Results;
import cn.pririlor.mango.core.domain.page.PageData;
import cn.pririlor.mango.core.domain.page.PageParam;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

public class BaseFrontController<
        Query extends BaseQueryDomain,
        Form extends BaseFormDomain,
        T extends BaseDomain,
        S extends BaseMybatisInternalService<?, T>> {
    protected S service;
    protected java.lang.reflect.Type[] typeArray;
    protected Class<Query> queryClazz;
    protected Class<Form> formClazz;
    protected Class<T> domainClazz;

    @Autowired
    public void setService(S service) {
        this.service = service;
    }


    public S getService() {
        return service;
    }

    /**
     * Reads the type arguments of the direct superclass and caches them. A subclass must extend
     * BaseFrontController directly with concrete arguments, or this cast or the later Class casts
     * fail.
     */
    protected java.lang.reflect.Type[] getTypeArray() {
        if (typeArray == null) {
            typeArray = ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        }
        return typeArray;
    }

    public Class<Query> getQueryClazz() {
        if (queryClazz == null) {
            // Index 0 is Query, 1 is Form and 2 is the domain type; index 3, the service, is never
            // read.
            queryClazz = ((Class<Query>) getTypeArray()[0]);
        }
        return queryClazz;
    }

    public Class<Form> getFormClazz() {
        if (formClazz == null) {
            formClazz = ((Class<Form>) getTypeArray()[1]);
        }
        return formClazz;
    }

    public Class<T> getDomainClazz() {
        if (domainClazz == null) {
            domainClazz = (Class<T>) getTypeArray()[2];
        }
        return domainClazz;
    }

    /**
     * 分页查询
     */
    @GetMapping("page")
    @ApiOperation("分页查询")
    public Result<PageData<T>> page(Query query, PageParam pageParam) {
        // Query fields are copied into a fresh domain object, which then carries the page settings
        // to the service as a single filter.
        T domain = BeanUtils.copy(query, this.getDomainClazz());
        domain.setPageParam(pageParam);
        PageData<T> page = this.getService().page(domain);
        return Results.success(page);
    }
    /**
     * 查询
     */
    @GetMapping("list")
    @ApiOperation("列表查询，返回List")
    public Result<List<T>> list(Query query, PageParam pageParam) {
        T domain = BeanUtils.copy(query, this.getDomainClazz());
        domain.setPageParam(pageParam);
        List<T> list = this.getService().list(domain);
        return Results.success(list);
    }


    /**
     * 详情
     */
    @GetMapping("/info")
    @ApiOperation("详情")
    public Result<T> info(@RequestParam Long id) {
        // The service result is wrapped as-is, so a success result is built even when getById
        // finds nothing.
        T domain = this.getService().getById(id);
        return Results.success(domain);
    }


    @PostMapping("/add")
    @ApiOperation("添加")
    public Result<T> add(@RequestBody Form form) {
        T domain = BeanUtils.copy(form, this.getDomainClazz());
        // onAdd may adjust the copied domain before it is saved. With the default of false, every
        // add is answered with Results.forbidden().
        boolean canAdd = onAdd(domain);
        if(!canAdd){
            return Results.forbidden();
        }
        return Results.success(this.getService().add(domain));
    }

    /**
     * Subclasses must override this to return true for adding to be allowed.
     */
    protected boolean onAdd(T domain) {
        return false;
    }

    @PostMapping("/edit")
    @ApiOperation("编辑")
    public Result<T> edit(@RequestBody Form form) {
        T domain = BeanUtils.copy(form, this.getDomainClazz());
        boolean canEdit = onEdit(domain);
        if(!canEdit){
            return Results.forbidden();
        }
        return Results.success(this.getService().edit(domain));
    }

    /**
     * Same default as onAdd: edits are forbidden unless a subclass returns true, and the subclass
     * may alter the copied domain first.
     */
    protected boolean onEdit(T domain) {
        return false;
    }
}
