/*
 * A background thread that repaints the board roughly every 100 ms. Each frame clears the GUI,
 * draws the tiles of players 2 to 4, then draws player 1's hand with the tile at indice left out.
 * The Graphics from the GUI is captured once and reused for every frame.
 */
package evrafen;

import java.awt.Graphics;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class TimerDrag extends Thread{
	
	private GUI gui;
	private Graphics g;
	private int indice;
	private Controlador controlador;
	
	public TimerDrag(GUI gui,int indice) {
	
		this.gui = gui;
		g = gui.getGraphics();
		this.indice = indice;
		controlador = gui.getControlador();
	}
	
	public void run()
	{
		// Redraws about every 100 ms until interrupted: an interrupt during sleep is printed and
		// ends the thread.
		while(true){
			
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			
			gui.limpaTela(g);
			gui.printPecasAdversario2(g, controlador);
			gui.printPecasAdversario3(g, controlador);
			gui.printPecasAdversario4(g, controlador);
			printMinhasPecas(g, gui, gui.getControlador(),indice);
			
			
		}
	}
	
	
	public void printMinhasPecas(Graphics g, JComponent frame, Controlador controlador,int indice){
		
		Jogador jogador = controlador.getJogador(1);
		Iterator it = jogador.getPecas().iterator();
		
		// Tiles are drawn along y 500, starting at x 200 and spaced 40 apart, so the tile at
		// position 3 lands at x 320.
		int x=200;
		int contador = 0;
		
		while(it.hasNext()){				
			
			// The skipped tile is still consumed from the iterator and its slot still advances x,
			// which leaves a gap where it would be drawn.
			if(contador != indice){
				Peca peca = (Peca) it.next();
				ImageIcon image = new ImageIcon(peca.getImage90());
				image.paintIcon(frame,g,x,500);
			}else{
				it.next();
		}
			x+=40;
			contador++;
		}
		System.out.println(indice);
	}

}
