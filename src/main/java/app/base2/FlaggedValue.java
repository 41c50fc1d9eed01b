/*
 * Pairs a value with a boolean flag; of builds an unflagged wrapper and ofFlagged a flagged one.
 */
package app.base2;

/**
 *
 * 带标记的数据封装
 *
 */
public class FlaggedValue<T> {

    public T value;
    public boolean flagged;

    public FlaggedValue(T value, boolean flagged) {
        this.value = value;
        this.flagged = flagged;
    }

    public static <T> FlaggedValue<T> of(T v){
        return new FlaggedValue<>(v,false);
    }

    public static <T> FlaggedValue<T> ofFlagged(T v){
        return new FlaggedValue<>(v,true);
    }

}
