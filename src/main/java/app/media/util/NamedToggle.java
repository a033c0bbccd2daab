/*
 * A mutable name-and-flag pair; being Serializable, it can be put into an Intent extra or Bundle.
 */
package app.media.util;

import java.io.Serializable;

public class NamedToggle implements Serializable {
    public String name;
    public boolean enabled;

    public NamedToggle(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean isChecked) {
        this.enabled = isChecked;
    }
}
