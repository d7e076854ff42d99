/*
 * Generic CRUD service over a mapper for domain type T. Each method checks its arguments with
 * Spring Assert, then fills a domain object that serves both as the record and as the query
 * criteria, and passes it to the mapper. When a caller gives no query object, a new instance of
 * the second generic argument is created by reflection. Paging travels on the same domain object,
 * through setCurrentAndSize or a PageParam. Mapper results and counts are returned unchanged.
 */
package cn.pririlor.mango.context.service.impl;

import cn.pririlor.mango.context.mapper.BaseMybatisInternalMapper;
import cn.pririlor.mango.context.service.BaseMybatisInternalService;
import cn.pririlor.mango.core.domain.BaseDomain;
import cn.pririlor.mango.core.domain.page.PageData;
import cn.pririlor.mango.core.domain.page.PageParam;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Base Class Implements For MybatisGenerator Internal Service
 * <p>
 */
public class BaseMybatisInternalServiceImpl<M extends BaseMybatisInternalMapper<T>, T extends BaseDomain> extends BaseServiceImpl implements BaseMybatisInternalService<M, T> {

	protected M mapper;

	private Type[] typeArray;
	private Class<T> domainClazz;

	/**
	 * Every call below goes through getMapper(), so overriding it redirects all operations to
	 * another mapper.
	 */
	@Autowired
	public void setMapper(M mapper) {
		this.mapper = mapper;
	}

	@Override
	public M getMapper() {
		return mapper;
	}

	protected Type[] getTypeArray() {
		if (typeArray == null) {
			// Only the direct superclass is read, so subclasses must extend this class directly; M
			// is index 0 and T is index 1.
			typeArray = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments();
		}
		return typeArray;
	}

	protected Class<T> getDomainClazz() {
		if (domainClazz == null) {
			domainClazz = (Class<T>) getTypeArray()[1];
		}
		return domainClazz;
	}

	/**
	 * 新建一个用作查询条件的Domain对象
	 *
	 * @return 查询实体
	 */
	protected T query() {
		return newDomainIfNull(null);
	}


	/**
	 * 新建一个Domain对象
	 *
	 * @return domain对象
	 */
	protected T newDomain() {
		return newDomainIfNull(null);
	}

	/**
	 * A caller's object is returned unchanged. Only a null is replaced by a new T, which needs an
	 * accessible no-arg constructor. Reflection failures are rethrown as IllegalStateException.
	 */
	protected T newDomainIfNull(T model) {
		if (model == null) {
			try {
				model = getDomainClazz().newInstance();
			} catch (InstantiationException | IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return model;
	}

	@Override
	public int deleteByPrimaryKey(Long id) {
		// A null id makes Assert throw IllegalArgumentException, which GlobalExceptionHandler maps
		// to bad request if it gets there.
		Assert.notNull(id, "id must not be null");
        if (log.isDebugEnabled()) {
            log.debug("物理删除对象 id={}", id);
        }
        return getMapper().deleteByPrimaryKey(id);
    }

    @Override
    public int insert(T domain) {
        Assert.notNull(domain, "domain must not be null");
        return getMapper().insert(domain);
    }

    @Override
    public int insertSelective(T domain) {
        Assert.notNull(domain, "domain must not be null");
        return getMapper().insertSelective(domain);
    }

	@Override
	public int insertBatch(List<T> list) {
		Assert.notEmpty(list, "list must not be empty");
		// The boundary is inclusive: 500 elements pass, 501 throws IllegalArgumentException before
		// the mapper is called.
		Assert.isTrue(list.size()<=500, "list must less than 500");
		return getMapper().insertBatch(list);
	}

	@Override
	public T getById(Long id) {
		Assert.notNull(id, "id must not be null");
		return getMapper().selectByPrimaryKey(id);
	}

    @Override
    public int updateByPrimaryKeySelective(T domain) {
        Assert.notNull(domain, "domain must not be null");
        // Updates are keyed by the primary key, so an object without an id is rejected.
        Assert.notNull(domain.getId(), "domain.id must not be null");
        return getMapper().updateByPrimaryKeySelective(domain);
    }

    @Override
    public int updateByPrimaryKey(T domain) {
        Assert.notNull(domain, "domain must not be null");
        Assert.notNull(domain.getId(), "domain.id must not be null");
        return getMapper().updateByPrimaryKey(domain);
    }

    @Override
    public int save(T domain) {
        Assert.notNull(domain, "domain must not be null");
        // The id decides the operation: null inserts, and an id of 7 updates row 7 selectively.
        // Either way the mapper's int result is returned.
        if (domain.getId() == null) {
            return getMapper().insertSelective(domain);
        }
        return getMapper().updateByPrimaryKeySelective(domain);
    }

	@Override
	public List<T> list() {
		T query = this.newDomain();
		//默认最多查询500条
		query.setCurrentAndSize(1, 500);
		return getMapper().selectList(query);
	}

	@Override
	public List<T> list(T query) {
		// No paging is applied here, so whatever page settings the caller put on the query are
		// kept.
		query = newDomainIfNull(query);
		return getMapper().selectList(query);
	}

	@Override
	public List<T> list(T query, int size) {
		query = newDomainIfNull(query);
		// Any page the caller set is overwritten; this always reads the first page of the given
		// size.
		query.setCurrentAndSize(1, size);
		return getMapper().selectList(query);
	}

	@Override
	public List<T> listByIds(List<Long> ids) {
		T query = newDomain();
		query.setIds(ids);
		return getMapper().selectList(query);
	}

    @Override
    public Map<Long, T> map(T query) {
        query = newDomainIfNull(query);
        List<T> list = getMapper().selectList(query);
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyMap();
        }
        // The merge function keeps the later element on duplicate ids, so two rows with id 3 leave
        // the second one in the map.
        return list.stream().collect(Collectors.toMap(BaseDomain::getId, e -> e, (o, n) -> n));
    }

    @Override
    public Map<Long, T> mapByIds(List<Long> ids) {
        T query = newDomain();
        query.setIds(ids);
        List<T> list = getMapper().selectList(query);
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyMap();
        }
        return list.stream().collect(Collectors.toMap(BaseDomain::getId, e -> e, (o, n) -> n));
    }

    @Override
    public T getOne(T query) {
        query = newDomainIfNull(query);
        // The read is limited to one row, replacing any caller paging, so the first row in mapper
        // order is returned, or null if none match.
        query.setCurrentAndSize(1, 1);
        List<T> result = getMapper().selectList(query);
        if (CollectionUtils.isEmpty(result)) {
            return null;
        }
        return result.get(0);
    }

	@Override
	public long count(T query) {
		query = newDomainIfNull(query);
		return getMapper().selectCount(query);
	}

	@Override
	public PageData<T> page(T query, int page, int size) {
		query = newDomainIfNull(query);
		query.setCurrentAndSize(page, size);
		return doFindPage(query);
	}

	@Override
	public PageData<T> page(T query) {
		query = newDomainIfNull(query);
		// An existing PageParam is kept; only a missing one is replaced by a default PageParam.
		if (query.getPageParam() == null) {
			query.setPageParam(new PageParam());
		}
		return doFindPage(query);
	}

	protected PageData<T> doFindPage(T query) {
		PageData<T> pageResult = new PageData<>();
		// The same query object drives both the count and the list. Records are fetched only when
		// the count is positive, so a zero total skips the second query.
		long total = getMapper().selectCount(query);
		if (total > 0) {
			List<T> records = getMapper().selectList(query);
			pageResult.setRecords(records);
		}
		pageResult.setTotal(total);
		return pageResult;
	}


	@Override
	public T add(T domain) {
		Assert.notNull(domain, "domain must not be null");
		// Returns the instance passed in, so it carries an id only if the insert writes one back
		// onto it.
		getMapper().insertSelective(domain);
		return domain;
	}

	@Override
	public T edit(T domain) {
		Assert.notNull(domain, "domain must not be null");
		Assert.notNull(domain.getId(), "domain.id must not be null");
		getMapper().updateByPrimaryKeySelective(domain);
		return domain;
	}

    @Override
    public int deleteLogically(Long id) {
        Assert.notNull(id, "id must not be null");
        T domain = newDomain();
        domain.setId(id);
        // A new object is used instead of loading the row, so the selective update sends only the
        // fields set on it here, the id and the deleted flag 1.
        domain.setIsDeleted(1);
        return getMapper().updateByPrimaryKeySelective(domain);
    }

}
