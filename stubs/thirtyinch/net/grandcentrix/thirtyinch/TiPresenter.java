// Small working replacement of the ThirtyInch library (net.grandcentrix.thirtyinch), written from the
// app's calls: the presenter base class. TiActivity / TiFragment drive its life cycle: create() once,
// attachView(view) when the screen starts (the presenter is then awake), detachView() when it stops,
// destroy() at the end. Subclasses override the on* hooks (calling super) and reach the view through
// getView(), which is null while no view is attached.
package net.grandcentrix.thirtyinch;

import android.os.Handler;
import android.os.Looper;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;
import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class TiPresenter<V extends TiView> {

    private volatile V view;
    private volatile boolean awake;
    private boolean created;
    private boolean destroyed;

    public TiPresenter() {
    }

    /**
     * Called once by the owning screen right after the presenter is provided.
     */
    public final void create() {
        if (created) {
            return;
        }
        created = true;
        onCreate();
    }

    /**
     * Binds the view and wakes the presenter up; onWakeUp() already sees the view.
     */
    public final void attachView(V newView) {
        if (destroyed) {
            return;
        }
        if (view != null) {
            detachView();
        }
        view = wrapView(newView);
        awake = true;
        onWakeUp();
    }

    /**
     * Puts the presenter to sleep and unbinds the view; onSleep() still sees the view.
     */
    public final void detachView() {
        if (view == null) {
            return;
        }
        awake = false;
        onSleep();
        view = null;
    }

    /**
     * Ends the presenter; it is detached first if a view is still bound.
     */
    public final void destroy() {
        if (destroyed) {
            return;
        }
        detachView();
        destroyed = true;
        onDestroy();
    }

    /**
     * The bound view, or null while none is attached.
     */
    public V getView() {
        return view;
    }

    /**
     * True between attachView() and detachView().
     */
    public boolean isAwake() {
        return awake;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Hook: the presenter was created (before any view is attached). */
    protected void onCreate() {
    }

    /** Hook: a view was attached and the presenter is awake. */
    protected void onWakeUp() {
    }

    /** Hook: the presenter goes to sleep; the view is detached right after. */
    protected void onSleep() {
    }

    /** Hook: the presenter is destroyed and will not be used again. */
    protected void onDestroy() {
    }

    /**
     * When the view's interfaces mark methods with @CallOnMainThread or @DistinctUntilChanged, the
     * presenter talks to the view through a proxy (implementing the view's TiView interfaces) that
     * honours them; otherwise the view is used as is.
     */
    @SuppressWarnings("unchecked")
    private V wrapView(final V target) {
        if (target == null) {
            return null;
        }
        Set<Class<?>> interfaces = new LinkedHashSet<>();
        collectInterfaces(target.getClass(), interfaces);
        boolean annotated = false;
        for (Class<?> type : interfaces) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(CallOnMainThread.class)
                        || method.isAnnotationPresent(DistinctUntilChanged.class)) {
                    annotated = true;
                }
            }
        }
        if (!annotated) {
            return target;
        }
        return (V) Proxy.newProxyInstance(target.getClass().getClassLoader(),
                interfaces.toArray(new Class<?>[0]), new ViewInvocationHandler(target));
    }

    /** Collects the view interfaces (those extending TiView) the given class implements. */
    private static void collectInterfaces(Class<?> type, Set<Class<?>> into) {
        while (type != null) {
            for (Class<?> iface : type.getInterfaces()) {
                if (TiView.class.isAssignableFrom(iface) && into.add(iface)) {
                    collectInterfaces(iface, into);
                }
            }
            type = type.getSuperclass();
        }
    }

    private static final class ViewInvocationHandler implements InvocationHandler {

        private final Object target;
        private final Map<Method, Object[]> lastArguments = new HashMap<>();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        ViewInvocationHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return call(method, args);
            }
            boolean isVoid = method.getReturnType() == void.class;
            if (isVoid && method.isAnnotationPresent(DistinctUntilChanged.class)) {
                Object[] current = args == null ? new Object[0] : args.clone();
                synchronized (lastArguments) {
                    Object[] previous = lastArguments.get(method);
                    if (previous != null && Arrays.deepEquals(previous, current)) {
                        return null;
                    }
                    lastArguments.put(method, current);
                }
            }
            if (isVoid && method.isAnnotationPresent(CallOnMainThread.class)
                    && Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            call(method, args);
                        } catch (RuntimeException | Error e) {
                            throw e;
                        } catch (Throwable e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
                return null;
            }
            return call(method, args);
        }

        private Object call(Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
