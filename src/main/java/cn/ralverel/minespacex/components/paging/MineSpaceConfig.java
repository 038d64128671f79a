package cn.ralverel.minespacex.components.paging;

import androidx.paging.PagingConfig;

/**
 * All pagers share this config. The first load fetches 100 items, which is ten pages of 10.
 */
public class MineSpaceConfig {
    // 创建PagingConfig
    public static final PagingConfig pagingConfig = new PagingConfig(
            10,    // pageSize - 每页加载的数据量
            10,    // prefetchDistance - 距离列表末尾多少条时预加载下一页
            false, // enablePlaceholders - 是否使用占位符
            100   // initialLoadSize - 初始加载的数据量
    );
}
