package ${package};

import cn.pririlor.mango.core.remote.BaseRemoteService;
import ${props.DTOTargetPackage}.${domainName}DTO;
import ${props.formDTOTargetPackage}.${domainName}FormDTO;
import ${props.queryDTOTargetPackage}.${domainName}QueryDTO;

/**
 * ${domainName} 远程服务
 */
public interface ${className} extends BaseRemoteService<${domainName}QueryDTO, ${domainName}FormDTO, ${domainName}DTO> {

}
