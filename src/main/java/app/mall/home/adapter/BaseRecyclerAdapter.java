/*
 * Base adapter for one vlayout section that binds a list of items to holders built from a single
 * layout. When a holder is created, the adapter captures the parent's context and inflater and
 * inflates layoutId. It then builds the holder class by reflection: it walks up the class
 * hierarchy for the first generic argument that is a BaseViewHolder2 subtype and calls that
 * class's (View) constructor, or its (outer, View) constructor for an inner class. Binding runs
 * onBindViewHolder, then getItem, then bindItemAt, then convert, so a subclass overrides
 * bindItemAt or convert.
 */
package app.mall.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder2> extends DelegateAdapter.Adapter<K> {
    /**
     * Never null after the constructor or setNewData, which swap in an empty list for null; a
     * non-null list passed in is stored as given.
     */
    public List<T> data;
    public LayoutInflater inflater;
    public Context context;
    public int layoutId;

    public abstract void convert(K holder, T data);

    /**
     * layoutId must name a real layout before the first holder is created, because getItemView
     * inflates it.
     */
    public BaseRecyclerAdapter(int layoutId, List<T> data) {
        this.data = (data == null ? new ArrayList<>() : data);
        if (layoutId != 0) {
            this.layoutId = layoutId;
        }
    }

    /**
     * 设置新数据
     *
     * @param data
     */
    public void setNewData(List<T> data) {
        this.data = (data == null ? new ArrayList<>() : data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * A position at or past the end gives null, so convert can receive a null item and must allow
     * for it.
     */
    public T getItem(int position) {
        if (position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        T item = getItem(position);
        bindItemAt(holder, item, position);
    }

    /**
     * The default ignores position; override this when binding depends on it.
     */
    public void bindItemAt(K holder, T item, int position) {
        convert(holder, item);
    }

    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // context and inflater are refreshed from the parent on every creation. getItemView
        // depends on inflater, so holders must be created through this path, and context stays
        // null until the first holder exists.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        K holder = createBaseViewHolder(parent, layoutId);
        holder.setAdapter(this);
        onViewHolderCreated(holder);
        return holder;
    }

    public void onViewHolderCreated(BaseViewHolder2 holder) {

    }

    public K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    public View getItemView(int layoutResId, ViewGroup parent) {
        return inflater.inflate(layoutResId, parent, false);  //创建item布局
    }

    /**
     * Example: for ProductAdapter, the superclass PrefetchRecyclerAdapter<ProductEntity> has no
     * holder argument, so the walk moves up, and BaseRecyclerAdapter<T, BaseViewHolder2> gives
     * BaseViewHolder2.class. Type variables such as T are skipped. If no class in the chain
     * declares one, a plain BaseViewHolder2 is built.
     */
    public K createBaseViewHolder(View view) {
        Class temp = getClass();
        Class z = null;
        while (z == null && null != temp) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        // 泛型擦除会导致z为null
        BaseViewHolder2 holder = null;
        if (z == null) {
            holder = new BaseViewHolder2(view);
        } else {
            holder = createGenericKInstance(z, view);
        }
        //holder can not be null, but still check
        return (K) (holder != null ? holder : new BaseViewHolder2(view));
    }

    @SuppressWarnings("unchecked")
    public final K createGenericKInstance(Class z, View view) {
        try {
            Constructor constructor;
            //Inner class get the outer this, so if child class and inner class we need to get the outer class instance
            // if the inner class was static ,we will ignore it, because it's no different
            // 如果是内部类，则优先获取内部类的构造
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                // The outer instance passed is this adapter, so z must be declared inside this
                // adapter's class or a class it extends.
                constructor = z.getDeclaredConstructor(z.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                //noinspection unchecked
                return (K) constructor.newInstance(this, view);
            } else {
                //否则走只带View参数的构造
                constructor = z.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                //noinspection unchecked,这里直接强制类型转换为K
                return (K) constructor.newInstance(view);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Any reflection failure is printed and yields null; createBaseViewHolder then builds a
        // plain BaseViewHolder2 instead.
        return null;
    }

    /**
     * 将递归子类的class传递进来
     *
     * @param z child class
     * @return generic type
     */
    public final Class getInstancedGenericKClass(Class z) {
        //getGenericSuperclass()：返回直接继承的父类（包含泛型参数），返回类型是一个Type继承体
        Type type = z.getGenericSuperclass();
        //到此为止还没有真正的类型,instanceof 为一个对象实例运算符
        if (type instanceof ParameterizedType) {
            //强制类型转换，获取泛型参数实例
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                //如果泛型参数是BaseViewHolder2的子类，则直接返回Class
                if (temp instanceof Class) {
                    // A plain class argument counts only if it is BaseViewHolder2 or a subtype;
                    // the first matching argument wins.
                    if (BaseViewHolder2.class.isAssignableFrom((Class<?>) temp)) {
                        return (Class) temp;
                    }
                } else if (temp instanceof ParameterizedType) {
                    //泛型参数本身带泛型时，取其原始类型
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class && BaseViewHolder2.class.isAssignableFrom((Class<?>) rawType)) {
                        return (Class) rawType;
                    }
                }
            }
        }
        return null;
    }
}
