// Stand-in for Firebase Authentication's AuthResult (com.google.firebase.auth): the result type of the
// stand-in's sign-in Task. Callers only test whether the Task succeeded, so it carries nothing.
package com.google.firebase.auth;

public interface AuthResult {
}
