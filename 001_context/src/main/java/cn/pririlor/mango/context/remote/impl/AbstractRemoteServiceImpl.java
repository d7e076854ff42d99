/*
 * Exposes the remote query and save contract by copying DTOs into the domain type, delegating to
 * the injected service, and copying results back into the DTO class. The concrete classes are read
 * by reflection from the generic arguments of the subclass and cached in fields on first use.
 * queryList, queryCount and save all convert their argument into a new domain object before the
 * service sees it.
 */
package cn.pririlor.mango.context.remote.impl;

import cn.com.duiba.wolf.utils.BeanUtils;
import cn.pririlor.mango.context.service.BaseMybatisInternalService;
import cn.pririlor.mango.core.domain.BaseDomain;
import cn.pririlor.mango.core.remote.BaseRemoteService;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 用于帮助生成Remote层的简单方法, 规范二方库全部继承 BaseRemoteService
 */
public abstract class AbstractRemoteServiceImpl<T extends BaseDomain, S extends BaseMybatisInternalService<?, T>,
		QueryDTO extends Serializable, FormDTO extends Serializable, DTO extends Serializable>
		extends AbstractRemoteService implements BaseRemoteService<QueryDTO, FormDTO, DTO> {

	private Type[] typeArray;
	private Class<T> domainClazz;
	private Class<QueryDTO> queryDTOClazz;
	private Class<FormDTO> formDTOClazz;
	private Class<DTO> DTOClazz;

	@Autowired
	protected S service;

	// 提供给使用者, 如果扩展其他方法的需求
	public S getService() {
		return service;
	}

	protected Type[] getTypeArray() {
		if (typeArray == null) {
			// Reads only the direct generic superclass, so the runtime class must extend this
			// class directly with concrete type arguments for the cast and the indices to hold.
			typeArray = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments();
		}
		return typeArray;
	}


	protected Class<T> getDomainClazz() {
		if (domainClazz == null) {
			domainClazz = (Class<T>) getTypeArray()[0];
		}
		return domainClazz;
	}

	protected Class<QueryDTO> getQueryDTOClazz() {
		if (queryDTOClazz == null) {
			// Index 1 is S, the service type, which is injected rather than instantiated, so the
			// three DTO classes sit at indices 2, 3 and 4.
			queryDTOClazz = (Class<QueryDTO>) getTypeArray()[2];
		}
		return queryDTOClazz;
	}

	protected Class<FormDTO> getFormDTOClazz() {
		if (formDTOClazz == null) {
			formDTOClazz = (Class<FormDTO>) getTypeArray()[3];
		}
		return formDTOClazz;
	}

	protected Class<DTO> getDTOClazz() {
		if (DTOClazz == null) {
			DTOClazz = (Class<DTO>) getTypeArray()[4];
		}
		return DTOClazz;
	}

	@Override
	public List<DTO> queryList(QueryDTO queryDTO) {
		// The query DTO is copied into a new domain instance, which then serves as the criteria
		// object for the service.
		T query = BeanUtils.copy(queryDTO, getDomainClazz());
		List<T> list = getService().list(query);
		return BeanUtils.copyList(list, getDTOClazz());
	}

	@Override
	public long queryCount(QueryDTO queryDTO) {
		T query = BeanUtils.copy(queryDTO, getDomainClazz());
		return getService().count(query);
	}

	@Override
	public int save(FormDTO formDTO) {
		T domain = BeanUtils.copy(formDTO, getDomainClazz());
		return getService().save(domain);
	}

	public DTO queryById(Long id) {
		// With the base service implementation, a null id fails its assertion before any copy is
		// made.
		T domain = getService().getById(id);
		return BeanUtils.copy(domain, getDTOClazz());
	}

}
