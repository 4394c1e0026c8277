// Stand-in for LitePal (not served): base class for models; save() writes the row to SQLite.
package org.litepal.crud;

import org.litepal.ModelTable;

public class LitePalSupport {

    public LitePalSupport() {
    }

    public boolean save() {
        return ModelTable.of(getClass()).save(this);
    }
}
