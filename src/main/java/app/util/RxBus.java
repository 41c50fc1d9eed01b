package app.util;

import f.a.d0.a_2;
import f.a.l_2;

/**
 * RxBus 总线
 *
 */
public class RxBus {
    public static RxBus instance;
    public final a_2<Object> subject;

    public RxBus() {
        subject = a_2.j();
    }

    /**
     * 获取RxBus实例
     * @return RxBus实例
     */
    public static RxBus getInstance() {
        // Created lazily on the first call; after that every caller shares this instance and its
        // subject.
        if (null == instance) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * 发送事件
     * @param object 事件
     */
    public void post(Object object) {
        subject.onNext(object);
    }

    /**
     * 转为 {@link l_2}
     * @param eventType 事件类型
     * @param <T> 泛型
     * @return {@link l_2}
     */
    public <T> l_2<T> toObservable(Class<T> eventType) {
        return subject.b(eventType);
    }
}
