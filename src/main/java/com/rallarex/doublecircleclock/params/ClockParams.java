/*
 * Carries a clock's request fields as public String fields that callers set directly, with no
 * accessors or checks.
 */
package com.rallarex.doublecircleclock.params;

public class ClockParams {
    public String weekdays;
    public String events;
    public String name;
    public String clock_type;
    public String clock_uuid;
    public String op_type;
    public String clock_image;
}
