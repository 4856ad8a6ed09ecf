/*
 * A RecaptchaRequest specialized to Object, with no members of its own.
 */
package unnamed;

public class GenericObjectBase extends RecaptchaRequest<Object> {}
