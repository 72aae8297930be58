/*
 * Application start-up enables local persistence for the Firebase Realtime Database. It then
 * compares the running package name with a name built from single-letter fields and stops start-up
 * with an exception when they differ.
 */
package com.valvoRo.sajal;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class SimpleBlog extends Application {
    public final String partE = "s";
    public String partF = "";
    public String partG = "";
    public final String partH = "e";
    public final String partI = "d";
    public final String partJ = "c";
    public final String partK = "l";
    public final  String partL = "m";
    public String partM = "a";
    public final String partN = "o";
    public final String partO = "T";
    public final String partP = "ch";
    public final String partQ = "j";
    public final String partR = ".";
    public String prefixD="", prefixC ="";
    @Override
    public final void onCreate() {
        super.onCreate();
        // Firebase requires persistence to be enabled before the database instance is used in any
        // other way, so this runs first.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        // Each built field starts empty, so the order of the parts within each of these four lines
        // sets the result, and all four must finish before the comparison.
        this.prefixD = prefixD+partH+partL+partM+partI;
        partG = partG+partE+partM+partQ+partM+partK;
        this.partF = partF+partO+partH+partP+partR;
        this.prefixC = prefixC+partJ+partN+partL+partR;

        // On a match partM keeps its non-null value and the next statement passes. Only a mismatch
        // nulls it.
        if (getPackageName().equals(prefixC+prefixD+partF+partG.trim())){}else {
            partM = null;
        }
        // throws when the package name did not match
        partM.charAt(0);
    }
}
