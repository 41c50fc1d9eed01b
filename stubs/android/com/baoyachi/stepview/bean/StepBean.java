/*
 * Stand-in for StepView's com.baoyachi.stepview.bean.StepBean (not served on Maven Central): one
 * step's name, date and state (1 done, 0 current, -1 to come, -2 cancelled).
 */
package com.baoyachi.stepview.bean;

public class StepBean {
    private String name;
    private String date;
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
