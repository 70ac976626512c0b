/*
 * Yields the leaves of a rope from left to right. For a RopeNode root, stack holds the nodes whose
 * right subtree is still unvisited, and current holds the next leaf, so hasNext only has to test
 * current. Any other root is treated as the only leaf, and no stack is kept.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NodeIterator implements Iterator<Leaf>
{
    public Leaf current;
    public final ArrayDeque<RopeNode> stack;

    public NodeIterator(ByteString root, Marker marker)
    {
        if (root instanceof RopeNode)
        { // then at least one RopeNode
            RopeNode rNode = (RopeNode) root;
            // The initial capacity comes from the node's depth, and ArrayDeque grows past it if
            // needed.
            this.stack = new ArrayDeque<>(rNode.getDepth());
            stack.push(rNode);
            current = pushLeftmost(RopeNode.getLeft(rNode));
        }
        else
        {
            stack = null; // no stack means no more elements
            current = (Leaf) root;
        }
    }

    @Override
    public final Leaf next()
    {
        if (current == null)
            throw new NoSuchElementException();
        Leaf result = current;
        Leaf pushLeft = null;
        // For R(A, S(B, C)), the constructor leaves the stack as [R] with current A. This call
        // returns A, pops R and descends S to B, leaving [S]. Later calls return B, then C, after
        // which current is null. An empty leaf reached this way is skipped by popping again.
        while (stack != null && !stack.isEmpty())
        {
            RopeNode ab = stack.pop();
            pushLeft = pushLeftmost(RopeNode.getRight(ab));

            if (pushLeft.getLength() > 0) break; // Don't push empty leaves
            pushLeft = null;
        }
        current = pushLeft;
        return result;
    }

    @Override
    public final boolean hasNext()
    {
        return current != null;
    }

    /**
     * Pushes every RopeNode on the path down the left children and returns the leaf at the bottom.
     * stack must be non-null whenever node is a RopeNode.
     */
    public final Leaf pushLeftmost(ByteString node)
    {
        while (node instanceof RopeNode)
        {
            RopeNode rNode = (RopeNode) node;
            stack.push(rNode);
            node = RopeNode.getLeft(rNode);
        }

        return (Leaf) node;
    }

    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException();
    }
}
