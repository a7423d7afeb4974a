/*
 * Receives each countdown tick with the remaining milliseconds, then one finish call.
 */
package app.util;

public abstract interface CountdownCallback {

    public abstract void onFinish();

    public abstract void onTick(Long millisUntilFinished);

}
