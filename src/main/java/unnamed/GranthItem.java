/*
 * Holds one stanza's lines for GranthAdapter, which joins them for display.
 */
package unnamed;

import java.util.List;

/**
 * One stanza of a granth, its lines in order.
 */
public class GranthItem {
    public List<String> lines;

    public GranthItem(List<String> lines) {
        this.lines = lines;
    }
}
