/*
 * Three update states, each carrying a fixed integer value, 0 to 2, returned by getValue.
 */
package com.cylelix.lom.data.dataUpdate;

public enum UpdateStatus
{

    Default(0),
    New(1),
    Updated(2);

    private int value;

    private UpdateStatus(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }

}
