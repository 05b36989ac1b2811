/*
 * Stand-in for zygame's player data, shared with the game once a module has signed the player in.
 */
package zygame.data;

public class UserData {
    public static UserData userData;
    public String openid;
    public String nickName;
    public String sex;

    public static void init(UserData data) {
        userData = data;
    }
}
