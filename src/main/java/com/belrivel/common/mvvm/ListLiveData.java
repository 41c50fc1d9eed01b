/*
 * Holds a list as LiveData and lets callers change it in place, then re-publishes the same list so
 * observers see each change. ListObserver registrations with an owner that is not destroyed bypass
 * LiveData's own dispatch: each is kept as a wrapper that remembers the last version it saw, and
 * setValueInternal bumps the version and walks the wrappers. Items appended through addAll2 are
 * held in pendingList for that pass, so an observer can apply just those items and skip the full
 * onChanged. A wrapper whose owner was stopped is caught up with the full list when it becomes
 * active again.
 */
package com.belrivel.common.mvvm;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.base2.LifecycleHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unchecked")
public class ListLiveData<T> extends MutableLiveData<List<T>> {
    /**
     * Only wrapped ListObserver registrations live here; equality is by observer, so observe keeps
     * one entry per observer.
     */
    public List<ObserverWrapper> observerWrappers = new ArrayList<>();

    /**
     * Items appended since the last notification pass; reset to null after each pass, so a chunk
     * is offered only in the pass that follows it.
     */
    public List<T> pendingList;
    /**
     * The constructor brings this to 1, above the -1 each new wrapper starts at, so every wrapper
     * is behind until it has been notified.
     */
    public int version = 0;

    public ListLiveData() {
        this.setValueInternal(new ArrayList<>());
    }

    @Override
    public void setValue(List<T> value) {
        // Routing external sets through setValueInternal keeps the version and wrapper
        // notification in step, including values that postValue later delivers through setValue.
        this.setValueInternal(value);
    }

    public boolean add2(T value) {
        List<T> list = this.getValue();
        if (list != null && value != null) {
            // The list is changed in place, so a change is dispatched only when the add succeeded.
            boolean add = list.add(value);
            if (add) this.dispatchChange();
            return add;
        } else {
            return false;
        }
    }

    public boolean contains2(T value) {
        List<T> list = this.getValue();
        return list != null && value != null && list.contains(value);
    }

    public boolean remove2(T value) {
        List<T> list = this.getValue();
        if (list != null && value != null) {
            boolean remove = list.remove(value);
            if (remove) this.dispatchChange();
            return remove;
        } else {
            return false;
        }
    }

    public void clear2() {
        List<T> list = this.getValue();
        if (list != null) {
            list.clear();
            this.refresh();
        }
    }

    public boolean isEmpty2() {
        List<T> list = this.getValue();
        return list == null || list.isEmpty();
    }

    public int size2() {
        List<T> list = this.getValue();
        return list == null ? 0 : list.size();
    }

    public T get2(int index) {
        int size = size2();
        // A null list counts as size 0, so any index throws here.
        if (index >= size || index < 0) throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
        if (this.isEmpty2()) return null;
        List<T> list = this.getValue();
        return list.get(index);
    }

    public void addAllSafe(List<T> value) {
        if (value == null) value = new ArrayList<>();
        // Replaces the contents: callers pass a refreshed first page, or an empty list to clear.
        this.setValue(new ArrayList<>(value));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super List<T>> observer) {
        if (observer instanceof ListObserver) {
            // This probe has no owner, so its constructor registers nothing with a lifecycle;
            // since equality ignores the owner, it finds the registered wrapper.
            ObserverWrapper observerWrapper = new ObserverWrapper(null, (ListObserver<T>) (Observer) observer);
            int index = this.observerWrappers.indexOf(observerWrapper);
            if (index >= 0) {
                ObserverWrapper registered = this.observerWrappers.get(index);
                // The registered wrapper is also a lifecycle observer of its owner and must be
                // detached, or its owner's events would keep reaching this LiveData.
                if (registered.owner != null) registered.owner.getLifecycle().removeObserver(registered);
            }
            this.observerWrappers.remove(observerWrapper);
        }
        // Always forwarded, so observers added through super.observe are removed as well.
        super.removeObserver(observer);
    }

    public void dispatchChange() {
        // From other threads, postValue hands the same list to setValue on the main thread, which
        // ends in setValueInternal.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.refresh();
        } else {
            this.postValue(this.getValue());
        }
    }

    public void setValueInternal(List<T> list) {
        ++this.version;
        // super.setValue notifies plain observers; wrapped ones get the same version in the loop
        // below.
        super.setValue(list);
        if (this.observerWrappers != null) {
            for (ObserverWrapper observerWrapper : this.observerWrappers) {
                considerNotify(observerWrapper);
            }
        }

        // Cleared only after every wrapper has been offered the chunk, so all active observers in
        // one pass see the same pending items.
        this.pendingList = null;
    }

    public boolean addAll2(List<T> list) {
        if (list == null) return false;
        List<T> value = this.getValue();
        if (value == null) {
            // 补偿处理
            value = new ArrayList<>();
            // Installs a fresh list so the append has a target.
            this.setValueInternal(value);
            value = this.getValue();
        }

        value.addAll(list);
        // If an earlier append is still undelivered, e.g. two background calls adding [a] and then
        // [b] before the posted update runs, the chunks merge into [a, b] and nothing is dropped.
        if (pendingList != null) {
            List<T> merged = new ArrayList<>(pendingList);
            merged.addAll(list);
            list = merged;
        }
        pendingList = list;
        this.dispatchChange();
        return true;
    }

    public void refresh() {
        this.setValueInternal(this.getValue());
    }

    public boolean removeAll2(Collection<T> array) {
        if (array == null) return false;
        boolean removeAll = false;
        List<T> value = this.getValue();
        if (value != null) {
            removeAll = value.removeAll(array);
            if (removeAll) {
                this.dispatchChange();
            }
        }

        return removeAll;
    }

    public boolean removeAllFrom(ListLiveData<T> liveData) {
        if (liveData == null || liveData.getValue() == null) return false;
        List<T> value = liveData.getValue();
        return this.removeAll2(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super List<T>> observer) {
        // Only ListObserver instances whose owner is not destroyed take the wrapper path; all
        // others keep standard LiveData behaviour.
        boolean designObserverWrapper = (observer instanceof ListObserver && owner != null && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED);
        if (designObserverWrapper) {
            ObserverWrapper observerWrapper = new ObserverWrapper(owner, (ListObserver<T>) (Observer) observer);
            // Remove before add replaces an earlier registration of the same observer; the new
            // wrapper starts at -1, so the next considerNotify for it delivers.
            this.observerWrappers.remove(observerWrapper);
            this.observerWrappers.add(observerWrapper);
        } else {
            super.observe(owner, observer);
        }
    }

    public final void considerNotify(ObserverWrapper observerWrapper) {
        if (observerWrapper == null) return;

        if (!observerWrapper.isActive()) {
            return;
        }

        // Stops a second delivery of one version, e.g. when both a lifecycle event and
        // setValueInternal reach the same wrapper.
        if (observerWrapper.lastVersion >= version) {
            return;
        }

        observerWrapper.lastVersion = version;

        // Only the appended part is offered first; a full update follows if the observer does not handle it
        if (pendingList == null || pendingList.isEmpty() || !observerWrapper.observer.areContentsEqual(pendingList, getValue())) {
            // A true result from areContentsEqual(pendingList, fullList) means the observer
            // applied the appended items itself and suppresses this call; with no pending items
            // the full list is always delivered.
            observerWrapper.observer.onChanged(getValue());
        }
    }

    public interface ListObserver<T> extends Observer<List<T>> {
        void onChanged(List<T> list);

        /**
         * Receives the appended chunk first and the whole list second; returning true skips
         * onChanged for that change.
         */
        boolean areContentsEqual(List<T> oldList, List<T> newList);
    }

    /**
     * Ties one ListObserver to its owner's lifecycle and the last version it was given; as an
     * inner class it calls back into the enclosing ListLiveData.
     */
    public class ObserverWrapper implements LifecycleHelper {
        public final ListObserver<T> observer;
        public final LifecycleOwner owner;
        public int lastVersion = -1;

        public ObserverWrapper(LifecycleOwner owner, ListObserver<T> observer) {
            super();
            this.owner = owner;
            this.observer = observer;
            if (this.owner != null) {
                // Removing first keeps this wrapper from being registered twice with the
                // lifecycle.
                owner.getLifecycle().removeObserver(this);
                owner.getLifecycle().addObserver(this);
            }
        }

        public boolean isActive() {
            // The ownerless probe built by removeObserver is never active.
            if (owner == null) {
                return false;
            }
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        /**
         * 判断两个观察者是否是同一个观察者，观察者是内部类，要重写equals方法来判断是否一致
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || ObserverWrapper.class != other.getClass()) return false;
            ObserverWrapper that = (ObserverWrapper) other;
            // The owner is ignored, so an ownerless probe equals the registered wrapper of the
            // same observer.
            return Objects.equals(observer, that.observer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(observer);
        }

        @Override
        public void handleLifecycleEvent(Lifecycle.Event event) {
            // On destruction the wrapper detaches and drops its entry from observerWrappers, so no
            // delivery targets a destroyed owner.
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                owner.getLifecycle().removeObserver(this);
                //自动释放自己
                ListLiveData.this.removeObserver(observer);
            } else if (isActive()) {
                // Catches up an observer that missed versions while stopped; pendingList is null
                // by then, so it gets the full list.
                ListLiveData.this.considerNotify(this);
            }
        }
    }
}
