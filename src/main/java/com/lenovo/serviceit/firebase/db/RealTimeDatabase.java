/*
 * Keeps FeatureConfig in step with the Firebase Realtime Database. init first loads the local
 * config, then signs in anonymously. On success it attaches a listener to v3/feature_config, which
 * passes every snapshot to FeatureConfig.updateConfig.
 */
package com.lenovo.serviceit.firebase.db;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import unnamed.Logger;

public class RealTimeDatabase {

    private DatabaseReference mRootReference;
    private static RealTimeDatabase mInstance;

    private RealTimeDatabase() {
    }

    /**
     * Persistence is enabled only when the instance is first created, before syncData takes any
     * reference; the Firebase SDK requires this call before any other use of the database.
     */
    public static synchronized RealTimeDatabase getInstance() {
        if (mInstance == null) {
            mInstance = new RealTimeDatabase();
            // enables offline capabilities
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }
        return mInstance;
    }

    /**
     * Touching FeatureConfig first builds it from stored or default data, so its getters work
     * before sign-in or sync finish.
     */
    public void init() {
        // setup config
        FeatureConfig.getInstance();
        // sync data
        this.initDatabase();
    }

    private void initDatabase() {
        // Sign in to Firebase Anonymously
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInAnonymously()
                .addOnCompleteListener(task -> {
                    Logger.d("signInAnonymously:success");
                    // The success log appears even on failure; only isSuccessful decides whether
                    // syncing starts.
                    if (task.isSuccessful()) {
                        // Sync data from firebase
                        this.syncData();
                    } else {
                        Logger.w("signInAnonymously:failure: " + task.getException());
                    }
                });
    }

    /**
     * The listener fires once with the current data, which may come from the offline cache, and
     * again on every later change. The shown code never removes it.
     */
    private void syncData() {
        mRootReference = FirebaseDatabase.getInstance().getReference();

        DatabaseReference databaseReference = mRootReference.child("v3/feature_config");
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Logger.d("onDataChange...");
                FeatureConfig.getInstance().updateConfig(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Logger.d("onCancelled...");
                Logger.d("databaseError: " + databaseError.toString());
            }
        });
    }
}
