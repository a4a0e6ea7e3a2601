/*
 * Abstract subclass of BaseSupport that adds no members; all behaviour comes from BaseSupport.
 */
package unnamed;

public abstract class AbstractBaseTask extends BaseSupport {
}
