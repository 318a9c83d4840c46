/*
 * Builds components on request from a dependency Transaction, with kind choosing what is built.
 * Kind 0 assembles a HeartBeatController from five inputs: the Context, the app key of the
 * AppInstance, the set of HeartBeatConsumer instances, a UserAgentPublisher provider, and an
 * Executor looked up under the stored qualified key. Kind 1 and any other kind pass the key and
 * registry on to the messaging and remote-config registrars.
 */
package heartbeat;

import android.content.Context;

import app.AppInstance;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.InstanceFactory;
import components.QualifiedKey;

import java.util.Set;
import java.util.concurrent.Executor;

import supplier.ValueSupplier;

import scope.Transaction;

import useragent.UserAgentPublisher;

public final class ComponentFactory implements InstanceFactory {
    public final int kind;
    public final QualifiedKey key;

    public ComponentFactory(QualifiedKey key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object create(Transaction registry) {
        Object object;
        switch (this.kind) {
            case 0:
                Context context = (Context) registry.get(Context.class);
                AppInstance firebaseApp = (AppInstance) registry.get(AppInstance.class);
                String appId = firebaseApp.getAppKey();
                // A set rather than a single instance, so HeartBeatController can later test
                // whether any consumers are registered.
                Set clients = registry.setOf(QualifiedKey.of(HeartBeatConsumer.class));
                ValueSupplier provider = registry.getProvider(UserAgentPublisher.class);
                // The stored key selects which qualified Executor runs heart-beat work.
                object = registry.getQualified(this.key);
                return new HeartBeatController(context, appId, clients, provider, (Executor) object);
            case 1:
                return FirebaseMessagingRegistrar.a(this.key, registry);
            default:
                return RemoteConfigRegistrar.a(this.key, registry);
        }
    }
}
