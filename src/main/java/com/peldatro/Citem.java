package com.peldatro;

/**
 * 组件小容器，放置一些值
 */
public class Citem {

    private String Id;
    private String Value;

    /**
     * Empty strings rather than null, so toString and both getters never return null for a default
     * item.
     */
    public Citem(){
        this.Id="";
        this.Value="";
    }

    /**构造方法
     * @param _ID ID变量
     * @param _Value 值
     */
    public Citem(String _ID, String _Value) {
        Id = _ID;
        Value = _Value;
    }


    /**重写类方法
     * @return 显示的值
     */
    @Override
    public String toString() {
        // Returns Value, not Id, so lists or combo boxes holding Citem show the value text.
        return Value;
    }

    /**获取ID
     * @return 值的ID
     */
    public String GetId(){
        return Id;
    }

    /**
     * @return Value获取值
     */
    public String GetValue(){
        return Value;
    }
}
