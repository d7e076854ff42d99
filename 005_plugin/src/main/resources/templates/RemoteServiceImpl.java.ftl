package ${package};

import cn.pririlor.mango.context.remote.impl.AbstractRemoteServiceImpl;
import ${domainType};
import ${props.servicePackage}.${domainName}Service;
import ${props.targetPackage}.Remote${domainName}Service;
import ${props.DTOTargetPackage}.${domainName}DTO;
import ${props.formDTOTargetPackage}.${domainName}FormDTO;
import ${props.queryDTOTargetPackage}.${domainName}QueryDTO;

import org.springframework.stereotype.Service;

/**
 * ${domainName} 远程服务实现
 */
@Service
public class ${className} extends AbstractRemoteServiceImpl<${domainName}, ${domainName}Service, ${domainName}QueryDTO, ${domainName}FormDTO, ${domainName}DTO>
        implements Remote${domainName}Service {

}
