/*
 * Event object pairing an on/off flag with an integer status, both public and set by the
 * constructor.
 */
package com.meltara.quickpush.event;

public class StatusEvent {
    public boolean enabled;

    public int status;

    public StatusEvent(boolean enabled, int status){
        this.enabled = enabled;
        this.status = status;
    }
}
