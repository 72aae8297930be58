package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds a balanced tree of page nodes with up to branching kids each. The nodes list must hold
 * one reference per group of branching pages.
 */
public final class PageTreeBuilder {

	public final ArrayList<FooterModel> pages = new ArrayList<FooterModel>();
	public final ArrayList<FooterModel> nodes = new ArrayList<FooterModel>();
	
	public final int branching = 10;
	public final NodeWriter builder;
	
	public PageTreeBuilder(final NodeWriter builder) {
		this.builder = builder;
	}
	
	// Writes the tree one level at a time, from the pages upwards, and returns the root node
	public FooterModel buildRoot() throws IOException {
	    if (pages.isEmpty()) {
            throw new IOException(Messages.get("the.document.has.no.pages"));
        }
	    
	    // The first level's parents are the caller's nodes. So nodes.size() must equal
	    // pages.size() divided by branching, rounded up, or subList throws or pages are left out.
	    ArrayList<FooterModel> parents = nodes;
	    ArrayList<FooterModel> parentsRef = new ArrayList<FooterModel>();
	    
	    ArrayList<FooterModel> child = pages;
	    
	    int multiplicator = 1;
	    
	    while (true) {
	    	// Pages covered by one full node at this level: 10, then 100, and so on.
	    	multiplicator = multiplicator * branching;
            int rightCount = child.size() % branching;
            if (rightCount == 0)
                rightCount = branching;

            //genera i parents
            for (int i = 0; i < parents.size(); i++) {
                int thisBranching;
                int kidsCount;
                if (i == parents.size() - 1) {
                	// Only the last node at each level can be partial. With 23 pages it counts 3
                	// at the first level and 23 at the root, and holds 3 kids both times.
                	thisBranching = pages.size() % multiplicator;
                    thisBranching = (thisBranching == 0 ? multiplicator : thisBranching);
                    kidsCount = rightCount;
                } else {
                	thisBranching = multiplicator;
                    kidsCount = branching;
                }
                
                DictionaryBuilder sons = new DictionaryBuilder(TextNode.PAGES);
                sons.put(TextNode.COUNT, new IntValue(thisBranching));
                ArrayWrapper array = new ArrayWrapper();
                int start = i * branching;
                array.items.addAll(child.subList(start, kidsCount + start));
                sons.put(TextNode.KIDS, array);
                // A single parent is the root, which gets no Parent entry.
                if (parents.size() > 1) {
                	// one new parent reference for every group of branching nodes
                	if (i % branching == 0) {
                		// The reference is created when the first kid of a group is written, so i
                		// / branching always finds it.
                		parentsRef.add(builder.newReference());
                	}
                    sons.put(TextNode.PARENT, parentsRef.get(i / branching));
                }

                builder.write(sons, parents.get(i));
            }

            if (parents.size() == 1) {
                //root
            	return parents.get(0);
            }
            child = parents;
            parents = parentsRef;
            parentsRef = new ArrayList<FooterModel>();
        }
    }
}
