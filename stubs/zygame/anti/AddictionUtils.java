/*
 * Stand-in for zygame's anti-addiction: it keeps the player's age, which limits play time.
 */
package zygame.anti;

import zygame.utils.ZLog;

public class AddictionUtils {
    /** test: the age last authenticated, null when none. */
    public static Integer age;

    public static void authenticate(int playerAge, String name, String idNumber) {
        age = playerAge;
        ZLog.log("防沉迷--玩家年龄：" + playerAge);
    }
}
