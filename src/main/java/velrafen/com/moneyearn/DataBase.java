/*
 * Maps one ActiveAndroid table of six integer counters, each reached through a plain getter and
 * setter. The email screen reads the first row of this table and deletes it once an email is
 * saved.
 */
package velrafen.com.moneyearn;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Extending Model gives each instance its row id and the save and delete calls, so one object
 * stands for one row.
 */
@Table(name = "DataBase")
public class DataBase extends Model{
    @Column(name = "counter")
    public int counter;

    @Column(name = "video500")
    public int video500;

    @Column(name = "video100")
    public int video100;

    @Column(name = "inmobi")
    public int inmobi;

    /**
     * As primitive ints, these columns hold 0 on a new instance until a setter runs.
     */
    @Column(name = "video")
    public int video;

    @Column(name = "step")
    public int step;


    public int getCounter() {
        return counter;
    }

    public int getVideo100() {
        return video100;
    }

    public void setVideo100(int video100) {
        this.video100 = video100;
    }

    public int getVideo500() {
        return video500;
    }

    public void setVideo500(int video500) {
        this.video500 = video500;
    }

    public int getInmobi() {
        return inmobi;
    }

    public void setInmobi(int inmobi) {
        this.inmobi = inmobi;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
