package app.util;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

/**
 * RxBus 总线
 *
 */
public class RxBus {
    public static RxBus instance;
    public final PublishSubject<Object> subject;

    public RxBus() {
        subject = PublishSubject.create();
    }

    /**
     * 获取RxBus实例
     * @return RxBus实例
     */
    public static synchronized RxBus getInstance() {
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
     * 转为 {@link Observable}
     * @param eventType 事件类型
     * @param <T> 泛型
     * @return {@link Observable}
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }
}
