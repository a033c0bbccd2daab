/*
 * A two-state switch value, either ON or OFF.
 */
package app.media.util;

public enum ToggleState
{
    ON, OFF
}
