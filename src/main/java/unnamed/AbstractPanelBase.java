/*
 * Declares an abstract subclass of AbstractLayoutHost that adds no members of its own.
 */
package unnamed;

public abstract class AbstractPanelBase extends AbstractLayoutHost {
}
