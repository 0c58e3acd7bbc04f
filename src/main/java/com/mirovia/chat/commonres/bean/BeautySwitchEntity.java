/*
 * Plain mutable bean with no logic, holding one beauty function's name, on/off flag and integer
 * strength, filled and read through its getters and setters when the setting is saved or restored.
 */
package com.mirovia.chat.commonres.bean;

/**
 * Saved setting of one beauty function (stored as JSON under the function name): whether it is
 * on and its strength.
 */
public class BeautySwitchEntity {

    private String functionName;
    private boolean open;
    private int number;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
