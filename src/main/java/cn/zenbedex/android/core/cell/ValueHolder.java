package cn.zenbedex.android.core.cell;

import java.io.Serializable;

public class ValueHolder implements Serializable{
    public Object data = null;
    public String text = "" ;
    public boolean enabled=false;
}
