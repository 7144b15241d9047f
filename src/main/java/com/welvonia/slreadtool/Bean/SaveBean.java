package com.welvonia.slreadtool.Bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One saved swipe config: direction ("up", "down", "left", "right", or "set" with x0..y1),
 * repeat count, stop time between swipes (or a random range "min#max" in other) and swipe time,
 * both in ms.
 */
@Entity
public class SaveBean {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String save_id;
    private String save_type;
    private String save_name;
    private String save_img;
    private String action_direct;
    private int action_repeat;
    private int stop_duration;
    private int swip_duration;
    private int x0;
    private int y0;
    private int x1;
    private int y1;
    private String time;
    private String other;

    public SaveBean(Long id, String save_id, String save_type, String save_name, String save_img, String action_direct, int action_repeat, int stop_duration, int swip_duration, int x0, int y0, int x1, int y1, String time, String other) {
        this.id = id;
        this.save_id = save_id;
        this.save_type = save_type;
        this.save_name = save_name;
        this.save_img = save_img;
        this.action_direct = action_direct;
        this.action_repeat = action_repeat;
        this.stop_duration = stop_duration;
        this.swip_duration = swip_duration;
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        this.time = time;
        this.other = other;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSave_id() {
        return this.save_id;
    }

    public void setSave_id(String save_id) {
        this.save_id = save_id;
    }

    public String getSave_type() {
        return this.save_type;
    }

    public void setSave_type(String save_type) {
        this.save_type = save_type;
    }

    public String getSave_name() {
        return this.save_name;
    }

    public void setSave_name(String save_name) {
        this.save_name = save_name;
    }

    public String getSave_img() {
        return this.save_img;
    }

    public void setSave_img(String save_img) {
        this.save_img = save_img;
    }

    public String getAction_direct() {
        return this.action_direct;
    }

    public void setAction_direct(String action_direct) {
        this.action_direct = action_direct;
    }

    public int getAction_repeat() {
        return this.action_repeat;
    }

    public void setAction_repeat(int action_repeat) {
        this.action_repeat = action_repeat;
    }

    public int getStop_duration() {
        return this.stop_duration;
    }

    public void setStop_duration(int stop_duration) {
        this.stop_duration = stop_duration;
    }

    public int getSwip_duration() {
        return this.swip_duration;
    }

    public void setSwip_duration(int swip_duration) {
        this.swip_duration = swip_duration;
    }

    public int getX0() {
        return this.x0;
    }

    public void setX0(int x0) {
        this.x0 = x0;
    }

    public int getY0() {
        return this.y0;
    }

    public void setY0(int y0) {
        this.y0 = y0;
    }

    public int getX1() {
        return this.x1;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public int getY1() {
        return this.y1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
