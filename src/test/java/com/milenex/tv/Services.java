package com.milenex.tv;

import com.milenex.tv.stubs.BillingService;
import com.milenex.tv.stubs.TvService;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import javax.inject.Provider;

/**
 * Starts the TV and billing service stand-ins once per JVM and points NetworkHelper at them through
 * the system properties milenex.tv.host and milenex.billing.host. Surefire runs it as a listener
 * before the first test class, since NetworkHelper.HOST is read once per Robolectric sandbox.
 */
public final class Services extends RunListener {

    public static void start() {
        try {
            System.setProperty("milenex.tv.host", TvService.start());
            System.setProperty("milenex.billing.host", BillingService.start());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    /** The instance of type that the application's Dagger graph (BfreeApplication.getDataComponent()) provides. */
    public static <T> T graph(Class<T> type) throws Exception {
        Object component = BfreeApplication.getDataComponent();
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(component)).get());
            }
        }
        throw new IllegalArgumentException(type.getName());
    }
}
