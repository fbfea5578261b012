/*
 * Holds eight Strings (clock_image, clock_uuid, content, events, last_time, name, op_type,
 * weekdays) with plain getters and setters. Every field reads null until set. events, weekdays and
 * last_time stay raw text, so any list or time inside them must be parsed by the caller.
 */
package com.rallarex.doublecircleclock.model;

public class OtherModel {
   private String clock_image;
   private String clock_uuid;
   private String content;
   private String events;
   private String last_time;
   private String name;
   /**
    * Free text. Nothing here limits op_type to known values or ties it to the other fields.
    */
   private String op_type;
   /**
    * One String rather than a collection, so any separator or format inside it is up to whoever
    * sets and reads it.
    */
   private String weekdays;

    public String getClock_image() {
        return clock_image;
    }

    public String getClock_uuid() {
        return clock_uuid;
    }

    public String getContent() {
        return content;
    }

    public String getEvents() {
        return events;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getName() {
        return name;
    }

    public String getOp_type() {
        return op_type;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setClock_image(String clock_image) {
        this.clock_image = clock_image;
    }

    public void setClock_uuid(String clock_uuid) {
        this.clock_uuid = clock_uuid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOp_type(String op_type) {
        this.op_type = op_type;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }
}
