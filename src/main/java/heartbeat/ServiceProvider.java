/*
 * Supplies a value on demand, with kind choosing the recipe and the two Object fields holding its
 * inputs. Kind 0 creates a HeartBeatStorage from a Context and an app id. Kind 1 creates an
 * AppSettings from a Context and the app key of an AppInstance. Any other kind builds a
 * Transaction listing which dependency keys a component may ask for, sets a ComponentRegistry as
 * its delegate, and runs the component's factory against it. Each get builds a fresh result;
 * nothing is cached here.
 */
package heartbeat;

import android.content.Context;

import app.AppInstance;

import components.ComponentRegistry;
import components.ComponentSpec;
import components.Dependency;
import components.InstanceFactory;
import components.QualifiedKey;

import events.Publisher;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import supplier.ValueSupplier;

import scope.Transaction;

import settings.AppSettings;

public final class ServiceProvider implements ValueSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public ServiceProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 1. The Context goes to first and the app instance to second, the reverse of the
     * argument order.
     */
    public ServiceProvider(AppInstance firebaseApp, Context context) {
        this.kind = 1;
        this.second = firebaseApp;
        this.first = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                String appId = (String) this.second;
                return new HeartBeatStorage(context, appId);
            case 1:
                AppInstance firebaseApp = (AppInstance) this.second;
                String appId2 = firebaseApp.getAppKey();
                Publisher dedupedRuntimePool = (Publisher) firebaseApp.components.get(Publisher.class);
                Context context2 = (Context) this.first;
                return new AppSettings(context2, appId2);
            default:
                ComponentRegistry runtime = (ComponentRegistry) this.first;
                ComponentSpec component = (ComponentSpec) this.second;
                InstanceFactory componentFactory = component.factory;
                Transaction container = new Transaction();
                HashSet registeredDependencies = new HashSet();
                HashSet optionalDependencies = new HashSet();
                HashSet requiredDependencies = new HashSet();
                HashSet deferredDependencies = new HashSet();
                HashSet optionalDeferredDependencies = new HashSet();
                // Sort each dependency into the set matching its injection kind and type.
                for (Dependency dependency : (Set<Dependency>) component.dependencies) {
                    // Example: injection 0 with type 2 goes to deferredDependencies, and injection
                    // 0 otherwise to registeredDependencies. Injection 2 goes to
                    // requiredDependencies whatever its type. Any other injection splits on type 2
                    // between optionalDeferredDependencies and the rest in optionalDependencies.
                    boolean isDirectInject = dependency.injection == 0;
                    QualifiedKey interfaceKey = dependency.key;
                    int kind = dependency.type;
                    if (isDirectInject) {
                        if (kind == 2) {
                            deferredDependencies.add(interfaceKey);
                        } else {
                            registeredDependencies.add(interfaceKey);
                        }
                    } else {
                        boolean isLack = dependency.injection == 2;
                        if (isLack) {
                            requiredDependencies.add(interfaceKey);
                        } else {
                            if (kind == 2) {
                                optionalDeferredDependencies.add(interfaceKey);
                            } else {
                                optionalDependencies.add(interfaceKey);
                            }
                        }
                    }
                }
                // A component that declares event types gets the Publisher key added to its
                // directly injectable keys, so its factory may request one.
                if (!component.eventTypes.isEmpty()) {
                    QualifiedKey key = QualifiedKey.of(Publisher.class);
                    registeredDependencies.add(key);
                }
                // Each set is wrapped as unmodifiable. The pairing follows the assignments:
                // registered to directTypes, optional to providerTypes, required to deferredTypes,
                // deferred to setTypes, and optionalDeferred to setProviderTypes.
                container.directTypes = Collections.unmodifiableSet(registeredDependencies);
                container.providerTypes = Collections.unmodifiableSet(optionalDependencies);
                container.deferredTypes = Collections.unmodifiableSet(requiredDependencies);
                container.setTypes = Collections.unmodifiableSet(deferredDependencies);
                container.setProviderTypes = Collections.unmodifiableSet(optionalDeferredDependencies);
                container.delegate = runtime;
                // The factory runs only after every set and the delegate are assigned, so it sees
                // a fully populated container.
                return componentFactory.create(container);
        }
    }
}
