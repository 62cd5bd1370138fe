/*
 * Event object that carries a single public integer value.
 */
package com.meltara.quickpush.event;

public class ValueEvent {
    public int value;

    public ValueEvent(int value){
        this.value = value;
    }
}
