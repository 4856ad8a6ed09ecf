/*
 * Keeps one OpenID AuthState per process, cached in memory and stored as JSON in a private
 * SharedPreferences file. getInstance returns a shared manager held only through a weak reference,
 * so a new one is built once the old one has been garbage-collected. getCurrentState loads the
 * stored state on first use. The update methods apply an authorization, registration or token
 * result to that cached object, and replaceState then writes it to disk before publishing it in
 * memory. One lock serializes every read and write of the preference entry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.RegistrationResponse;
import net.openid.appauth.TokenResponse;

import org.json.JSONException;

public class AuthStateManager {
    private static final String KEY_STATE = "state";
    private static final String STORE_NAME = "AuthState";
    /**
     * Null until the first getCurrentState or replaceState call. After that it holds the object
     * that every update method mutates in place.
     */
    public final AtomicReference<AuthState> currentState;
    /**
     * Starts as a weak reference to null, so the first getInstance call sees no manager and builds
     * one. The weak reference lets an unused manager be collected.
     */
    public static final AtomicReference<WeakReference<AuthStateManager>> instanceRef = new AtomicReference<>(new WeakReference(null));
    /**
     * Held only around SharedPreferences access in readStoredState and writeState, not across the
     * in-memory update of the state.
     */
    public final ReentrantLock lock;
    public final SharedPreferences prefs;

    public AuthStateManager(Context context) {
        this.prefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        this.lock = new ReentrantLock();
        this.currentState = new AtomicReference<>();
    }

    @AnyThread
    public static AuthStateManager getInstance(@NonNull Context context) {
        AtomicReference<WeakReference<AuthStateManager>> atomicReference = instanceRef;
        AuthStateManager authStateManager = atomicReference.get().get();
        if (authStateManager == null) {
            // Built from the application context, so the manager does not hold on to the Activity
            // or Service that asked for it.
            AuthStateManager authStateManager2 = new AuthStateManager(context.getApplicationContext());
            atomicReference.set(new WeakReference<>(authStateManager2));
            return authStateManager2;
        }
        return authStateManager;
    }

    @AnyThread
    @NonNull
    public AuthState getCurrentState() {
        if (this.currentState.get() != null) {
            return this.currentState.get();
        }
        // Reaches disk only while nothing is cached. The compareAndSet below keeps whichever state
        // was published first, so callers that race on first use still share one instance.
        AuthState storedState = readStoredState();
        if (this.currentState.compareAndSet(null, storedState)) {
            return storedState;
        }
        return this.currentState.get();
    }

    @AnyThread
    @NonNull
    public final AuthState readStoredState() {
        this.lock.lock();
        // A fresh, empty AuthState is returned both when nothing has been stored and when the
        // stored JSON cannot be parsed.
        AuthState state = new AuthState();
        try {
            String string = this.prefs.getString(KEY_STATE, null);
            if (string != null) {
                try {
                    state = AuthState.jsonDeserialize(string);
                } catch (JSONException e) {
                    // an unreadable stored state falls back to a fresh one
                }
            }
            return state;
        } finally {
            this.lock.unlock();
        }
    }

    @AnyThread
    @NonNull
    public AuthState replaceState(@NonNull AuthState state) {
        // Persisting comes first, so if the commit fails the exception propagates before the
        // in-memory reference changes.
        writeState(state);
        this.currentState.set(state);
        return state;
    }

    @AnyThread
    @NonNull
    public AuthState updateAfterAuthorization(@Nullable AuthorizationResponse response, @Nullable AuthorizationException exception) {
        AuthState currentState = getCurrentState();
        currentState.update(response, exception);
        return replaceState(currentState);
    }

    @AnyThread
    @NonNull
    public AuthState updateAfterRegistration(RegistrationResponse response, AuthorizationException exception) {
        AuthState currentState = getCurrentState();
        // A registration error leaves both the cached and the stored state untouched, and the
        // current state is returned unchanged.
        if (exception != null) {
            return currentState;
        }
        currentState.update(response);
        return replaceState(currentState);
    }

    @AnyThread
    @NonNull
    public AuthState updateAfterTokenResponse(@Nullable TokenResponse response, @Nullable AuthorizationException exception) {
        AuthState currentState = getCurrentState();
        currentState.update(response, exception);
        return replaceState(currentState);
    }

    @AnyThread
    public final void writeState(@Nullable AuthState state) {
        this.lock.lock();
        try {
            SharedPreferences.Editor edit = this.prefs.edit();
            // Null removes the entry, so the next readStoredState yields a fresh AuthState.
            if (state == null) {
                edit.remove(KEY_STATE);
            } else {
                edit.putString(KEY_STATE, state.jsonSerializeString());
            }
            // commit writes synchronously and reports failure as false. Turning that into an
            // IllegalStateException keeps replaceState from publishing a state that was never
            // saved.
            if (!edit.commit()) {
                throw new IllegalStateException("Failed to write state to shared prefs");
            }
        } finally {
            this.lock.unlock();
        }
    }
}
