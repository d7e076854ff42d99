/*
 * Declares an interface with no methods, in the same package as DuibaService.
 */
package cn.pririlor.mango.context.support.thirdpart.duiba;

public interface DuibaOptionalService {
}
