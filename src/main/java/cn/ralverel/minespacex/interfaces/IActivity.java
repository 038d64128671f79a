/*
 * Declares two no-argument methods and imposes no order on calling them.
 */
package cn.ralverel.minespacex.interfaces;

public interface IActivity {
    /**
     * 初始化界面
     */
    void initComponents();

    /**
     * 安装组件
     */
    void installComponents();
}
